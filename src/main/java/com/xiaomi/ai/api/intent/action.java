/*
 * Parses and builds action names of the form category.subCategory.action<var@Type[prop],...>.
 * ActionName holds the three dotted parts and a list of variable-to-EntityName bindings, and
 * EntityName holds a type name with an optional bracketed property. newInstance(String) splits
 * such text with two regular expressions. The other factory builds the action<...> intent string
 * and looks it up in ActionFormatRegistry, and toString writes the full dotted form back.
 */
package com.xiaomi.ai.api.intent;

import kotlin.Pair;

import com.xiaomi.common.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class action {
  public static class ActionName {

    protected static Pattern actonPattern = Pattern.compile("([\\w\\.]+)<([^>]+)>");
    protected static Pattern entityPattern = Pattern.compile("([\\w]+)@([\\w]+)(?:\\[([\\w]+)\\])?");

    private String category;
    private String subCategory;
    private String action;
    private List<Pair<String, EntityName>> entities;

    /**
     * Example: "a.b.c<x@T[p], y@U>" gives category a, subCategory b and action c, and binds x to
     * T[p] and y to U with no prop. Each comma-separated entry is trimmed before matching. Because
     * find() is used, text around the match is ignored. An entry without name@Type, or a head
     * without exactly three dotted parts, throws IllegalArgumentException.
     */
    public static ActionName newInstance(String name) {
      Matcher matcher = actonPattern.matcher(name);
      if (!matcher.find()) {
        throw new IllegalArgumentException("action name " + name + " is illegal");
      }
      List<Pair<String, EntityName>> bindings = new ArrayList<>();
      for (String entityExpr : matcher.group(2).split(",")) {
        Matcher entityFinder = entityPattern.matcher(entityExpr.trim());
        if (!entityFinder.find()) {
          System.out.println(entityExpr.trim());
          throw new IllegalArgumentException("action name " + name + " is illegal");
        }
        String name2 = entityFinder.group(1);
        String type = entityFinder.group(2);
        Optional prop = Optional.ofNullable(entityFinder.group(3));
        // The EntityName's name is the type after @, while the name before @ becomes the Pair's
        // first element.
        EntityName entityName2 = new EntityName(type, prop);
        bindings.add(new Pair(name2, entityName2));
      }
      String[] items = matcher.group(1).split("\\.");
      if (items.length != 3) {
        throw new IllegalArgumentException("action name " + name + " is illegal");
      } else {
        return new ActionName(items[0], items[1], items[2], bindings);
      }
    }

    /**
     * When the registry has no entry for the intent string, the result keeps the given action and
     * entities with empty category and subCategory.
     */
    public static ActionName newInstance(String action, List<Pair<String, EntityName>> entities) {
      String intent = intent(action, entities);
      Optional<ActionName> eaction = ActionFormatRegistry.findActionName(intent);
      return eaction.isPresent() ? eaction.get() : new ActionName("", "", action, entities);
    }

    public ActionName(String category, String subCategory, String action,
        List<Pair<String, EntityName>> entities) {
      this.category = category;
      this.subCategory = subCategory;
      this.action = action;
      this.entities = entities;
    }

    /**
     * Joins entries as name@EntityName with commas, e.g. "play<song@Music[id]>"; an empty list
     * gives "play<>".
     */
    private static String intent(String action, List<Pair<String, EntityName>> entities) {
      StringBuilder builder = new StringBuilder();
      for (Pair<String, EntityName> item : entities) {
        if (!builder.toString().equals("")) {
          builder.append(",");
        }
        builder.append(item.getFirst());
        builder.append("@");
        builder.append((item.getSecond()).toString());
      }
      return action + "<" + builder + ">";
    }

    public String getAction() {
      return this.action;
    }

    public String getCategory() {
      return this.category;
    }

    public List<Pair<String, EntityName>> getEntities() {
      return this.entities;
    }

    public String getSubCategory() {
      return this.subCategory;
    }

    public String intentName() {
      return intent(this.action, this.entities);
    }

    @Override
    public String toString() {
      return this.category + "." + this.subCategory + "." + intent(this.action, this.entities);
    }
  }

  public static class EntityName {
    private String name;
    private Optional<String> prop;

    public EntityName(String name, Optional<String> prop) {
      this.name = name;
      this.prop = prop;
    }

    public String getName() {
      return this.name;
    }

    public Optional<String> getProp() {
      return this.prop;
    }

    @Override
    public String toString() {
      return (!(prop.isPresent()) ? this.name : this.name + "[" + prop.get() + "]");
    }
  }
}
