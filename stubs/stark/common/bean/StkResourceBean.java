/* Stand-in for the resource API's entry: a name, a cover picture and the url of the resource. */
package stark.common.bean;

public class StkResourceBean {
    private String name;
    private String thumbnail_url;
    private String read_url;

    public String getName() {
        return name;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getRead_url() {
        return read_url;
    }
}
