/** Stand-in for Minecraft's MutableText (class_5250): its content, appended texts and formatting. */
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class class_5250 implements class_2561 {
	private final String content;
	private final List<class_2561> siblings = new ArrayList<>();
	public final EnumSet<class_124> formats = EnumSet.noneOf(class_124.class);

	public class_5250(String content) {
		this.content = content;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_27695(class_124... formattings) {
		formats.addAll(List.of(formattings));
		return this;
	}

	public List<class_2561> getSiblings() {
		return siblings;
	}

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(content);
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}
}
