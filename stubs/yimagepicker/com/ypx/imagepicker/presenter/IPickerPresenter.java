// Stands in for YImagePicker's presenter interface (com.ypx.imagepicker.presenter), not served
// here. The stand-in shows no picker screen of its own, so it asks nothing of the presenter.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
