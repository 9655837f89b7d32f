/*
 * Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview), which no registry serves. The
 * project only declares fields of this type and never builds one, so it has no members.
 */
package com.bigkoo.pickerview.view;

public class TimePickerView {
}
