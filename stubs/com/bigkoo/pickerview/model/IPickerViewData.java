/* Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves
   pre-AndroidX: only the members this app calls. */
package com.bigkoo.pickerview.model;

/**
 * Implemented by picker items that want their own text on a wheel; other items show toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
