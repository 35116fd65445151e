/* Stand-in for the refresh library's refresh layout type, handed to its listeners. */
package com.scwang.smartrefresh.layout.api;

public interface i {
}
