/*
 * Exposes one static, publicly assignable listener used to get a base layer's real name and to
 * compare a sourced layer with a name.
 */
package com.evrevik.internal;

import vw.layer.Base;
import vw.layer.SourcedLayer;

/**
 * base layer에 대한 인터페이스 정의
 *
 */
public class InternalBase {

	public static InternalBaseListener event;
	
	public interface InternalBaseListener {
		String realName(Base base);
		boolean compareName(SourcedLayer layer, String name);
	}
}
