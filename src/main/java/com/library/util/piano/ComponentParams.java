package com.library.util.piano;

/**
 * Screens named by class name, for JumperHelper.launchActivity(context, bundle, name).
 */
public interface ComponentParams {
    /** Web page of the "key_string" address, titled by "key_string_ii". */
    String MAIN_SUMMARY = "ent.oneweone.cn.my.html.HtmlAct";
    /** First catalog page of the course passed under "class_bean". */
    String CATALOG_FIRST = "com.zalsafen.ydsteacher.ui.course.activity.CatalogFirstTestAcitivity";
    /** Student videos of "class_id"/"pack_id", titled "title". */
    String MAIN_WANGQI_FENGCAI = "com.zalsafen.ydsteacher.ui.home.studentvideo.StudentVideoListActivity";
}
