// Stand-in: Pollfish panel positions.
package com.pollfish.constants;

public enum Position { TOP_RIGHT }
