/*
 * Builds a table of seven sizes picked by density bucket and scaled to s, alongside a fixed
 * seven-entry baseSizes array that the constructor leaves unscaled.
 */
package app.ui2;

import androidx.fragment.app.Ordinals;

public final class OpacityTable {
	
	public final int scale;
	public final int[] baseSizes;
	public int[] sizes;
	public boolean reversed;
	
	/**
	 * sizes depends on the bucket that Ordinals.zeroBased(density) returns and is then scaled by s.
	 */
	public OpacityTable(int s, int density) {
	    this.scale = s;
	    baseSizes = new int[] {
			242,
			127,
			115,
			102,
			89,
			77,
			51
		};
	    switch(Ordinals.zeroBased(density)) {

	    case 0:
	        sizes = new int[] {
				60,
				40,
				35,
				33,
				30,
				28,
				25
			};
			reversed = true;
	    break;

	    case 1:
	    case 2:
	        sizes = new int[] {
			40,
			30,
			28,
			25,
			23,
			20,
			18
		};
			reversed = false;
	}
	    
	    for(int i = 0; i < 7; i++) {
	    	// E.g. with s 570 the bucket-1 entry 40 becomes 40*570*1.4/1140 = 28; the cast
	    	// truncates any fraction.
	    	sizes[i] = (int) (sizes[i] * s * 1.4 / 1140.0);
	    }
	}

}
