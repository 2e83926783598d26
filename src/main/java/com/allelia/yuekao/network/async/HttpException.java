/*
 * Checked exception that doInBackground work can throw so AsyncTaskManager reports HTTP_ERROR_CODE
 * rather than REQUEST_ERROR_CODE; its constructors pass the message and cause to Exception.
 */
package com.allelia.yuekao.network.async;

public class HttpException extends Exception {
	private static final long serialVersionUID = 4010634120321127684L;

	public HttpException() {
		super();
	}

	public HttpException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public HttpException(String detailMessage) {
		super(detailMessage);
	}

	public HttpException(Throwable throwable) {
		super(throwable);
	}
	

}
