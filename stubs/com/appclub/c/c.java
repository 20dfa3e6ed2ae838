// Replacement for the outside library's orientation callback: OrientationManager calls a() near
// 0 degrees, b() near 90, d() near 180 and c() near 270.
package com.appclub.c;

public abstract class c {

	public abstract void a();

	public abstract void b();

	public abstract void c();

	public abstract void d();
}
