package gov.va.med.cds.junit.runners;

import java.util.Comparator;

import org.junit.runner.Description;

/**
 * Compares the order attributes, or the methods annotated with {@link BeforeTestsOnce} and
 * {@link AfterTestsOnce}.
 */
public class DependancyComparator implements Comparator<Description> {
	/**
	 * Order: BeforeTestsOnce methods first, then Suite.order ascending, AfterTestsOnce methods
	 * last. The after check runs first, so a method with both annotations sorts last.
	 */
	@Override
	public int compare(final Description d1, final Description d2) {
		
		// Always run the AfterTestsOnce tests last
		if (d2.getAnnotation(RunnerUtils.AFTER_TESTS_ONCE) != null) {
			return (d1.getAnnotation(RunnerUtils.AFTER_TESTS_ONCE) != null) ? 0 : RunnerUtils.LOW;
		}
		else if (d1.getAnnotation(RunnerUtils.AFTER_TESTS_ONCE) != null) {
			return RunnerUtils.HIGH;
		}
		// Next come the BeforeTestsOnce
		else if (d2.getAnnotation(RunnerUtils.BEFORE_TESTS_ONCE) != null) {
			return (d1.getAnnotation(RunnerUtils.BEFORE_TESTS_ONCE) != null) ? 0 : RunnerUtils.HIGH;
		}
		else if (d1.getAnnotation(RunnerUtils.BEFORE_TESTS_ONCE) != null) {
			return RunnerUtils.LOW;
		}
		else {
			// Methods without Suite count as order 0.
			int o1 = (d1.getAnnotation(RunnerUtils.MARKER_CLASS) != null) ? d1
					.getAnnotation(RunnerUtils.MARKER_CLASS).order() : 0;
			int o2 = (d2.getAnnotation(RunnerUtils.MARKER_CLASS) != null) ? d2
					.getAnnotation(RunnerUtils.MARKER_CLASS).order() : 0;
					
			return o1 - o2;
		}
	}
}
