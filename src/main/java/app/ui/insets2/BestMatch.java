/*
 * Describes a scored text match and its source, with BestMatchValue as the value form that
 * compares, hashes and prints by all three fields.
 */
package app.ui.insets2;

public abstract class BestMatch {

  public abstract String getBestMatch();

  public abstract float getScore();

  public abstract AppSource getSource();

  /**
   * Fields are set directly; equals, hashCode and toString dereference bestMatch and source, so
   * both must be non-null before use.
   */
  public static final class BestMatchValue extends BestMatch {
    public float score;
    public String bestMatch;
    public AppSource source;
    public final float getScore() {
      return score;
    }

    public final String getBestMatch() {
      return bestMatch;
    }

    public final AppSource getSource() {
      return source;
    }

    public final boolean equals(Object object) {
      if (object == this) {
        return true;
      }
      if (!(object instanceof BestMatch)) {
        return false;
      }
      // Scores compare by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ; any BestMatch
      // subclass with equal getters counts as equal.
      int floatToIntBits1 = Float.floatToIntBits(score);
      BestMatch bestmatch = (BestMatch) object;
      if (floatToIntBits1 == Float.floatToIntBits(bestmatch.getScore()) && bestMatch.equals(bestmatch.getBestMatch()) && source.equals(bestmatch.getSource())) {
        return true;
      }
      return false;
    }

    public final int hashCode() {
      // Mixes each field with the same odd multiplier, matching equals by hashing the float bits
      // of score.
      return ((1000003 ^ Float.floatToIntBits(score)) * 1000003 ^ bestMatch.hashCode()) * 1000003
          ^ source.hashCode();
    }

    public final String toString() {
      String source1 = String.valueOf(source);
      String bestMatch1 = bestMatch;
      StringBuilder stringbuilder =
          new StringBuilder(
              source1.length()
                  + bestMatch1.length()
                  + 73);
      stringbuilder.append("BestMatchHolder{score=");
      stringbuilder.append(score);
      stringbuilder.append(", bestMatch=");
      stringbuilder.append(bestMatch1);
      stringbuilder.append(", source=");
      stringbuilder.append(source1);
      stringbuilder.append("}");
      return stringbuilder.toString();
    }
  }
}
