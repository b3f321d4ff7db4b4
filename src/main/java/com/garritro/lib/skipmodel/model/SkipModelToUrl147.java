package com.garritro.lib.skipmodel.model;

/**
 * toUrl of skip type 147 (JSON): show a message: msg as a toast, then open url when given.
 */
public class SkipModelToUrl147 extends SkipModelToUrl146 {
}
