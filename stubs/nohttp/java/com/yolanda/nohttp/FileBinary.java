// Stand-in for NoHttp's FileBinary (NoHttp is not served by any registry here): a file to upload as a multipart part.
package com.yolanda.nohttp;

import java.io.File;

public class FileBinary {

    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
