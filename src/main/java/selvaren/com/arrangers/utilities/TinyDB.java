/*
 * Saves and reads lists of booleans, integers and strings in the app's default shared preferences.
 * Each list is stored as one string value, with its elements joined by a fixed multi-character
 * separator. The put methods build that string with TextUtils.join and the get methods split it
 * back, so a list must be read with the getter for the type it was saved as.
 */
package selvaren.com.arrangers.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("WeakerAccess")
public class TinyDB {

  private SharedPreferences preferences;

  public TinyDB(Context context) {
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }
  
  public ArrayList<Boolean> getListBoolean(String key) {
    // A missing key reads as an empty string, which TextUtils.split turns into an empty array, so
    // an unknown key gives an empty list. Any element other than "true", in any letter case,
    // parses to false.
    String[] myList = TextUtils.split(preferences.getString(key, ""), "‚‗‚");
    ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(myList));
    ArrayList<Boolean> newList = new ArrayList<>();

    for (String item : arrayToList)
      newList.add(Boolean.parseBoolean(item));

    return newList;
  }

  public ArrayList<Integer> getListInt(String key) {
    String[] myList = TextUtils.split(preferences.getString(key, ""), "‚‗‚");
    ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(myList));
    ArrayList<Integer> newList = new ArrayList<>();

    // Throws NumberFormatException if a stored element is not a whole number, for example under a
    // key written with putListString.
    for (String item : arrayToList)
      newList.add(Integer.parseInt(item));

    return newList;
  }

  public ArrayList<String> getListString(String key) {
    // An element that itself contains the separator comes back as several elements.
    return new ArrayList<>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), "‚‗‚")));
  }

  public void putListBoolean(String key, ArrayList<Boolean> stringList) {
    // A null key or list writes nothing and leaves any stored value as it was.
    if (key == null)
      return;

    if (stringList == null)
      return;

    Boolean[] myStringList = stringList.toArray(new Boolean[stringList.size()]);
    // apply updates memory at once and writes to disk in the background, so a get right after this
    // sees the new list.
    preferences.edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply();
  }

  public void putListInt(String key, ArrayList<Integer> stringList) {
    if (key == null)
      return;

    if (stringList == null)
      return;

    Integer[] myStringList = stringList.toArray(new Integer[stringList.size()]);
    preferences.edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply();
  }

  public void putListString(String key, ArrayList<String> stringList) {
    if (key == null)
      return;

    if (stringList == null)
      return;

    String[] myStringList = stringList.toArray(new String[stringList.size()]);
    preferences.edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply();
  }
}
