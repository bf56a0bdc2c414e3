package gov.va.med.cds.junit.runners;

import java.util.ArrayList;
import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;

/**
 * Utilities and default values for runners and filters.
 */
public class RunnerUtils {

    // 2^31 - 1
    public static final int HIGH = Integer.MAX_VALUE;

    // -2^31
    public static final int LOW = Integer.MIN_VALUE;

    public static final Class<AfterTestsOnce> AFTER_TESTS_ONCE = AfterTestsOnce.class;

    public static final Class<BeforeTestsOnce> BEFORE_TESTS_ONCE = BeforeTestsOnce.class;

    /**
     * Suite carries both the order read by DependancyComparator and the groups read by
     * GroupAwareFilter.
     */
    public static final Class<Suite> MARKER_CLASS = Suite.class;

    /**
     * Adds methods to the list that are annotated {@link BeforeTestsOnce} and
     * {@link AfterTestsOnce}.
     * 
     * @param testClass The {@link TestClass} that might have before and after methods.
     * @param methods The modifiable {@link List} of {@link FrameworkMethod}s that will receive the
     * tagged methods of the test class.
     */
    public static void addCustomBeforeAndAfterOnceMethods(final TestClass testClass,
            final List<FrameworkMethod> methods) {
        
        // Before-once methods are added ahead of after-once methods.
        List<FrameworkMethod> customAnotatedMethods = new ArrayList<FrameworkMethod>();
        customAnotatedMethods.addAll(testClass.getAnnotatedMethods(BEFORE_TESTS_ONCE));
        customAnotatedMethods.addAll(testClass.getAnnotatedMethods(AFTER_TESTS_ONCE));

        // Don't add methods we already have
        if (!methods.containsAll(customAnotatedMethods)) {
            methods.addAll(customAnotatedMethods);
        }
    }
}
