/*
 * Lists presenter classes for a screen; runtime retention lets it be read by reflection, and
 * @Inherited passes it to subclasses of an annotated screen.
 */
package com.base.ui.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注界面使用的 presenter，基类创建它并 attach 界面
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Presenter {
    Class<? extends IBaseMvpPresenter>[] value();
}
