package com.allelia.yuekao;

/**
 * The field ids the data binding classes in databinding/ compare change reports with (the data
 * binding compiler writes this class; here it is written by hand, as the runtime's stand-in in
 * stubs/java/androidx/databinding needs it). _all is the id ObservableField.set reports.
 */
public class BR {
    public static final int _all = 0;
}
