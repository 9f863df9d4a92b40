/*
 * Key prefixes for objects in Aliyun storage; avatar and log images share "image/", while videos
 * use "video/".
 */
package sellelix.cn.alioss.config;

public class OssConstant {

    // 头像图片在阿里云的路径
    public static String HEAD_IMG_KEY_PREFIX = "image/";
    // 日志图片在阿里云的路径
    public static String IMAGE_IMG_KEY_PREFIX = "image/";
    // 日志视频在阿里云的路径
    public static String VIDEO_IMG_KEY_PREFIX = "video/";
}
