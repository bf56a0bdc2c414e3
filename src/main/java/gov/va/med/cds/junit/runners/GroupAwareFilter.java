/*
 * Filters JUnit tests by the group names in the cds.test.groups system property, read once at
 * construction. When that property is unset, every test runs. Otherwise a test runs only if its
 * Suite annotation lists at least one group and all of those groups are named in the property.
 */
package gov.va.med.cds.junit.runners;

import java.util.Arrays;
import java.util.List;

import org.junit.runner.Description;
import org.junit.runner.manipulation.Filter;

/**
 * A {@link Filter} that will optionaly filter tests by group if the cds.test.groups
 * property is specified (see {@link Suite#groups()}).
 */
public final class GroupAwareFilter extends Filter {

    private static final String TEST_GROUPS = "cds.test.groups";

    private static final String DELIMITER = ",";

    /**
     * Stays null when the property was unset at construction, which shouldRun treats as no
     * filtering.
     */
    private List<String> testGroupNames;

    public GroupAwareFilter() {
	if (hasTestGroups()) {
	    testGroupNames = getTestGroupNames();
	}
    }

    @Override
    public String describe() {
	return "Filters out all tests not explicitly named in a comma-delimited list in the system property 'cds.test.groups'.";
    }

    @Override
    public boolean shouldRun(final Description d) {

	if (testGroupNames == null) {
	    return true;
	}
	else {

	    String[] groups = (d.getAnnotation(RunnerUtils.MARKER_CLASS) != null) ? d
		    .getAnnotation(RunnerUtils.MARKER_CLASS).groups() : null;

	    if (groups == null || groups.length == 0) {
		return false;
	    }

	    // Example: property "a,b" lets groups {"a"} and {"a","b"} run but not {"a","c"}. The split
	    // keeps spaces, so "a, b" yields " b".
	    return testGroupNames.containsAll(Arrays.asList(groups));
	}
    }

    public static boolean hasTestGroups() {
	return System.getProperty(TEST_GROUPS) != null;
    }

    private static List<String> getTestGroupNames() {
	if (System.getProperty(TEST_GROUPS) == null) {
	    throw new NullPointerException("Test groups property is not set");
	}

	String testGroups = System.getProperty(TEST_GROUPS);
	return Arrays.asList(testGroups.split(DELIMITER));
    }

}
