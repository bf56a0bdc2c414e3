/*
 * Runs the nested classes Ordered and Grouped through CdsJUnit4ClassRunner with JUnitCore, as a
 * real run would, and checks its ordering and group filtering by what ends up in RAN. Each nested
 * method appends its own name to RAN, so the list records which methods ran and in what order. RAN
 * is cleared before each test, and the group test puts the system property back afterwards.
 */
package gov.va.med.cds.junit.runners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;

/**
 * Runs small test classes through {@link CdsJUnit4ClassRunner} as JUnit does, and checks which of
 * their methods ran, and in what order.
 */
public class CdsJUnit4ClassRunnerTest {

    private static final String TEST_GROUPS = "cds.test.groups";

    /**
     * Static so that every instance JUnit creates of a nested class, one per test method, writes
     * to the same record.
     */
    private static final List<String> RAN = new ArrayList<String>();

    /**
     * Once-methods and tests declared out of the order in which they run.
     */
    @RunWith(CdsJUnit4ClassRunner.class)
    public static class Ordered {

        @AfterTestsOnce
        public void tearDownOnce() {
            RAN.add("tearDownOnce");
        }

        @Test
        @Suite(order = 3)
        public void gamma() {
            RAN.add("gamma");
        }

        @Test
        public void alpha() {
            RAN.add("alpha");
        }

        @Test
        @Suite(order = 1)
        public void delta() {
            RAN.add("delta");
        }

        @BeforeTestsOnce
        public void setUpOnce() {
            RAN.add("setUpOnce");
        }

        @Test
        @Suite(order = 2)
        public void epsilon() {
            RAN.add("epsilon");
        }

        @Test
        @Suite(order = -1)
        public void zeta() {
            RAN.add("zeta");
        }
    }

    /**
     * Tests in groups, beside a test and a once-method in none.
     */
    @RunWith(CdsJUnit4ClassRunner.class)
    public static class Grouped {

        @BeforeTestsOnce
        public void setUpOnce() {
            RAN.add("setUpOnce");
        }

        @Test
        @Suite(groups = "fast")
        public void fast() {
            RAN.add("fast");
        }

        @Test
        @Suite(groups = { "fast", "db" })
        public void fastDb() {
            RAN.add("fastDb");
        }

        @Test
        @Suite(groups = { "fast", "slow" })
        public void fastSlow() {
            RAN.add("fastSlow");
        }

        @Test
        public void none() {
            RAN.add("none");
        }
    }

    @Before
    public void clear() {
        RAN.clear();
    }

    @Test
    public void runsOnceMethodsOnceFirstAndLastAndTestsBySuiteOrder() {
        Result result = JUnitCore.runClasses(Ordered.class);

        assertTrue(result.wasSuccessful());
        // The expected list has the once-methods at both ends and the tests by rising @Suite
        // order, with alpha, which has no @Suite, placed between zeta at -1 and delta at 1.
        assertEquals(Arrays.asList("setUpOnce", "zeta", "alpha", "delta", "epsilon", "gamma",
                "tearDownOnce"), RAN);
    }

    @Test
    public void comparesOnceMethodsOfOneKindAsEqual() throws Exception {
        DependancyComparator comparator = new DependancyComparator();
        for (String name : Arrays.asList("setUpOnce", "tearDownOnce")) {
            Description once = Description.createTestDescription(Ordered.class, name,
                    Ordered.class.getMethod(name).getAnnotations());
            // A once-method compared with itself must give 0; the description carries the method's
            // annotations so the comparator can see them.
            assertEquals(name, 0, comparator.compare(once, once));
        }
    }

    @Test
    public void runsOnlyTestsWhoseGroupsAreAllChosen() {
        String groups = System.getProperty(TEST_GROUPS);
        try {
            // With fast and db chosen, fastSlow is dropped for its slow group, and neither none
            // nor setUpOnce is expected in RAN.
            System.setProperty(TEST_GROUPS, "fast,db");
            Result result = JUnitCore.runClasses(Grouped.class);
            assertTrue(result.wasSuccessful());
            // Sorted because only which tests ran is checked, not their order.
            Collections.sort(RAN);
            assertEquals(Arrays.asList("fast", "fastDb"), RAN);

            System.setProperty(TEST_GROUPS, "nightly");
            result = JUnitCore.runClasses(Grouped.class);
            assertTrue(result.wasSuccessful());
            // No test matches nightly, yet the run succeeds with a count of 0, since the runner's
            // constructor swallows NoTestsRemainException.
            assertEquals(0, result.getRunCount());
        }
        finally {
            // System.setProperty rejects a null value, so a property that was unset is cleared
            // instead.
            if (groups == null) {
                System.clearProperty(TEST_GROUPS);
            }
            else {
                System.setProperty(TEST_GROUPS, groups);
            }
        }
    }
}
