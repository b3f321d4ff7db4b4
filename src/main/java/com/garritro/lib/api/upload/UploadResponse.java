/*
 * Upload reply carrying the list of strings the server returns for the files.
 */
package com.garritro.lib.api.upload;

import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class UploadResponse extends BaseResponseData {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
