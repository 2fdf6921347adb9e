package domainPackage;

import java.util.Vector;

/**
 * The bonuses in play, in the order they were added.
 */
public class BonusList {

	private Vector items = new Vector();

	public void addBonus(Bonus item) {
		items.addElement(item);
	}

	public Bonus retrieveBonus(int index) {
		return (Bonus) items.elementAt(index);
	}

	// Later entries move down one index.
	public void deleteBonusByIndex(int index) {
		items.removeElementAt(index);
	}

	public int getNoItems() {
		return items.size();
	}

}
