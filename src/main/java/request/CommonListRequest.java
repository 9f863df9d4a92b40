package request;

/**
 * A request for one page of a list.
 */
public abstract class CommonListRequest extends CommonRequest {
    public int page = 1;
    public int page_size = 20;

    public CommonListRequest() {
    }

    public CommonListRequest(int page) {
        this.page = page;
    }
}
