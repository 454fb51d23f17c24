// Stand-in for the download library.
package com.kugou.download;

public class DownloadFile {
    private final int a;
    private final String b;

    public DownloadFile(int state, String filePath) { a = state; b = filePath; }

    public int getState() { return a; }

    public String getFilePath() { return b; }
}
