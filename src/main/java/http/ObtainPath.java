package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names what a request (or the code sending it) is for.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ObtainPath {
    String value();
}
