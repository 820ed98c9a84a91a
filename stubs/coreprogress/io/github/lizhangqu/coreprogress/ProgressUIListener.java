// Stand-in for coreprogress's ProgressUIListener (lizhangqu, not served): hears, on the main
// thread, when a body starts, how far it has got (bytes, fraction 0..1, bytes per millisecond)
// and when it is done.
package io.github.lizhangqu.coreprogress;

public abstract class ProgressUIListener {

    public void onUIProgressStart(long totalBytes) {
    }

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }
}
