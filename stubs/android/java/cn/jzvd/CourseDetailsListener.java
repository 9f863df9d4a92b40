// Stand-in for the JiaoZi video player written for this project.
package cn.jzvd;

/** Told when the user taps the video surface. */
public interface CourseDetailsListener {

    void screenPlay();
}
