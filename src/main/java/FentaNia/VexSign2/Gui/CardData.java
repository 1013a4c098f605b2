/*
 * Holds one card's material name, display name and lore, fixed by the constructor; getCard_lore
 * returns the list passed in, not a copy.
 */
package FentaNia.VexSign2.Gui;

import java.util.List;

public class CardData {
	private String card_type;//材质
	private String card_name;//名称
	private List<String> card_lore;//描述
	
	public CardData(String card_type, String card_name, List<String> card_lore) {
		this.card_type = card_type;
		this.card_name = card_name;
		this.card_lore = card_lore;
	}

	public String getCard_type() {
		return card_type;
	}

	public String getCard_name() {
		return card_name;
	}

	public List<String> getCard_lore() {
		return card_lore;
	}
}
