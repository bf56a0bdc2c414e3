package gov.va.med.cds.junit.runners;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.manipulation.NoTestsRemainException;
import org.junit.runner.manipulation.Sorter;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;

/**
 * The runner to name in {@link org.junit.runner.RunWith}: runs the {@link BeforeTestsOnce} and
 * {@link AfterTestsOnce} methods beside the tests, in the order of {@link DependancyComparator},
 * keeping only the groups chosen for {@link GroupAwareFilter}.
 */
public class CdsJUnit4ClassRunner extends BlockJUnit4ClassRunner {

    /**
     * @param testClass The class whose tests are run.
     * @throws InitializationError If the test class is malformed.
     */
    public CdsJUnit4ClassRunner(final Class<?> testClass) throws InitializationError {
        super(testClass);
        // Tests run in DependancyComparator order: the BeforeTestsOnce method first, then Suite
        // order -1, then tests with no Suite order, then 1, 2, 3, and the AfterTestsOnce method
        // last.
        sort(new Sorter(new DependancyComparator()));
        if (GroupAwareFilter.hasTestGroups()) {
            try {
                // Filtering applies only when groups are chosen. With none chosen, every test and
                // once-method runs.
                filter(new GroupAwareFilter());
            }
            catch (NoTestsRemainException e) {
                // None of the chosen groups is in this class: it runs no test
            }
        }
    }

    @Override
    protected List<FrameworkMethod> computeTestMethods() {
        // The superclass list is copied so the once-methods can be added without changing it.
        List<FrameworkMethod> methods = new ArrayList<FrameworkMethod>(super.computeTestMethods());
        // Once-methods join the test list, so they are sorted and filtered like tests.
        RunnerUtils.addCustomBeforeAndAfterOnceMethods(getTestClass(), methods);
        return methods;
    }
}
