/*
 * Unchecked exception for tests; each message-taking constructor prefixes a newline so the text
 * starts on its own line.
 */
package gov.va.med.cds.exception;

public class TestException extends RuntimeException {
	private static final long serialVersionUID = -2176552160315066983L;

	public TestException(final Throwable t) {
		super(t);
	}

	public TestException(final String string) {
		super("\n" + string);
	}

	/**
	 * @param string
	 * @param t
	 */
	public TestException(final String string, final Throwable t) {
		super("\n" + string, t);
	}

}
