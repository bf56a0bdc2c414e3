package gov.va.med.cds.junit.runners;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Adds basic group functionality at the method test level. This annotation is only to be used at
 * the JUnit method (as opposed to class) level.
 * <p>
 * This annotation is used to provide ordering of tests.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Suite {

    /**
     * Relative order in which the test runs; lower values run first.
     */
    int order() default 0;

    /**
     * Optional groups the test belongs to (see {@link GroupAwareFilter}).
     */
    String[] groups() default {};

    /**
     * Other methods that this test depends on.
     */
    String[] dependsOnMethods() default {};
}
