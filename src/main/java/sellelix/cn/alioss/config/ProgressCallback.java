package sellelix.cn.alioss.config;

/**
 * An asynchronous callback interface with progress.
 *
 * @param <Request>
 * @param <Result>
 */
public interface ProgressCallback<Request, Result> extends Callback<Request, Result>{
    /**
     * Invoked when an update to a streaming operation is available.
     *
     * @param request
     * @param currentSize  the current bytes
     * @param totalSize    the total bytes of the file.
     */
    void onProgress(Request request, long currentSize, long totalSize);
}
