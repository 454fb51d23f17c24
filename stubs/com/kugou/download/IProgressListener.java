// Stand-in for the download library.
package com.kugou.download;

public interface IProgressListener {
}
