// Stand-in for the download library's progress listener type (outside code that no registry serves).
package com.kugou.download;

public interface IProgressListener {
}
