// Stand-in for Guava's Splitter under an R8 name (no published name).
package com.google.common.base;

public class d0_2 {
}
