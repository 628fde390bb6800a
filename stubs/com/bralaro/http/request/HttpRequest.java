// Stand-in for the maker's HTTP library, which can't be had here.
package com.bralaro.http.request;

public class HttpRequest {

	private final String path;

	public HttpRequest(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public interface Listener {

		void requestDidStart(HttpRequest request);

		void requestDidSuccess(HttpRequest request, String response);

		void requestDidFailed(HttpRequest request);
	}
}
