package domainPackage;

import java.util.Vector;

/**
 * Shots in play, in the order they were fired.
 */
public class FireList {

	private Vector items = new Vector();

	public void addFire(Fire item) {
		items.addElement(item);
	}

	public Fire retrieveFire(int index) {
		return (Fire) items.elementAt(index);
	}

	// Later entries move down one index.
	public void deleteFireIndex(int index) {
		items.removeElementAt(index);
	}

	public int getNoItems() {
		return items.size();
	}

}
