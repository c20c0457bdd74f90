// Replacement for the maker's helper library com.common.core (not served): one file of a multipart upload (form field name and file).
package com.common.core.http.bean;

import java.io.File;

public class FileParam {

    public final String key;
    public final File file;

    public FileParam(String key, File file) {
        this.key = key;
        this.file = file;
    }
}
