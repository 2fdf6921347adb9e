package domainPackage;

import java.util.Vector;

/**
 * The ground units in play, in the order they were added.
 */
public class GroundUnitList {

	private Vector items = new Vector();

	public void addGroundUnit(GroundUnit item) {
		items.addElement(item);
	}

	public GroundUnit retrieveGroundUnit(int index) {
		return (GroundUnit) items.elementAt(index);
	}

	// Later entries move down one index.
	public void deleteGroundUnitIndex(int index) {
		items.removeElementAt(index);
	}

	public int getNoItems() {
		return items.size();
	}

}
