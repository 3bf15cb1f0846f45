package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

/**
 * View callbacks for the order detail screen. The view supplies the order and transaction ids the
 * presenter requests with.
 */
public interface OrderDetailView extends MvpView {
    String getOrderId();

    String getTransactionId();

    void orderDetail(OrderHistoryEntity orderHistoryEntity);

    /**
     * The order's support ticket, whose last reply is shown on the screen.
     */
    void lastMessage(OrderTicket orderTicket);

    void relativeProduct(List<ProductEntity> productEntities, boolean isLoadMore);

    void likeSuccess(boolean isLike);

    void refreshItem(int pos);
}
