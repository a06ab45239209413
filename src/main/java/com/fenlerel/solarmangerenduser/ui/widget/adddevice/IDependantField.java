package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

/**
 *
 *    Sometimes input fields depend on value of other input.
 */

public interface IDependantField extends ISensorField{
         /**
          * Id of the field whose value this one depends on.
          */
         String getDependantFieldId();
         String getDependantCondition();
}
