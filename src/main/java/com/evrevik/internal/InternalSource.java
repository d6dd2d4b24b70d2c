/*
 * Exposes one static listener that reads a source's protocol, domain, port and local path, and
 * sets or reads its vworld URL.
 */
package com.evrevik.internal;

import vw.source.Source;

/**
 * 원천 데이터에 대한 interface 정의
 *
 */
public class InternalSource {

	
	public static InternalSourceListener event;

	
	public interface InternalSourceListener {
		String getProtocol(Source source);
		String getDomain(Source source);
		int getPort(Source source);
		String getLocalPath(Source source);
		
		void setVworldUrl(String url, Source source);
		String getVworldUrl(Source source);
	}
}
