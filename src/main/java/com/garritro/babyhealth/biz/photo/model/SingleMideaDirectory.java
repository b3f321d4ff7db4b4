/*
 * Pairs a directory path with a MediaDirectoryModel, both public and null until assigned.
 */
package com.garritro.babyhealth.biz.photo.model;

import java.io.Serializable;

public class SingleMideaDirectory implements Serializable {

	public String directoryPath;

	public MediaDirectoryModel medias;
}
