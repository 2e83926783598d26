package com.allelia.yuekao.mvp.contract;

/**
 * Contract shared by the V3 pages: base/BaseActivity and base/BaseMvpFragment implement
 * ActivityView, and the presenters they create implement ActivityPresenter.
 */
public interface ActivityContract {

    /**
     * Any presenter a page can hold. The page calls onDestroy when it is destroyed.
     */
    interface Presenter {
        /**
         * Releases what the presenter holds (requests, listeners). Nothing by default.
         */
        default void onDestroy() {
        }
    }

    /**
     * The presenter type of BaseActivity and BaseMvpFragment.
     */
    interface ActivityPresenter extends Presenter {
    }

    /**
     * What a presenter may call on its page. The result callbacks carry the request code the
     * presenter was asked with; each page overrides only the ones its presenter uses, so they
     * do nothing by default.
     */
    interface ActivityView {

        int getLayoutId();

        void initData();

        /**
         * Alternative setup hook for pages that set up their views here rather than in initData.
         */
        default void initView() {
        }

        void showLoading(String message);

        void hideLoading();

        void setTitle(String title);

        default void onSuccess(int requestCode, Object result) {
        }

        default void onError(int requestCode, Throwable e) {
        }

        default void onFailure(int requestCode, Throwable e) {
        }

        default void onResult(int requestCode, Object result) {
        }

        default void onErrorResult(int requestCode, Throwable e) {
        }

        default void onDataLoaded(int requestCode, Object data) {
        }

        default void onLoadError(int requestCode, Throwable e) {
        }

        default void onUpdate(int requestCode, Object data) {
        }

        default void showData(int requestCode, Object data) {
        }

        default void showError(int requestCode, Throwable e) {
        }

        default void handleMessage(int requestCode, Object data) {
        }

        default void handleError(int requestCode, Throwable e) {
        }
    }
}
