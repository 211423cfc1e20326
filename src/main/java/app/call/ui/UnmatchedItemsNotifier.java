package app.call.ui;

import app.chat.ChatMessage;
import java.util.ArrayList;
import java.util.List;

public final class UnmatchedItemsNotifier extends o3.i_2 implements s3.e_2 {
  public final List<ChatMessage> items;
  public final String query;
  public final s3.c_2 onUnmatched;

  public UnmatchedItemsNotifier(List<ChatMessage> list, String str, s3.c_2 onUnmatched, m3.e_2 completion) {
    super(2, completion);
    this.items = list;
    this.query = str;
    this.onUnmatched = onUnmatched;
  }

  @Override
  public final m3.e_2 create(Object obj, m3.e_2 completion) {
    UnmatchedItemsNotifier notifier = new UnmatchedItemsNotifier(this.items, this.query,
        this.onUnmatched, completion);
    return notifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((UnmatchedItemsNotifier) create((c4.x) obj, ((m3.e_2) obj2))).invokeSuspend(i3.k_2.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AppUtils.throwIfFailure(obj);
    List<ChatMessage> unmatched = new ArrayList<>();
    for (ChatMessage message : items) {
      if (!FamilyUiUtils.equalsNullable(message.fromId, query)
          && !(message.readBy.contains(query))) {
        unmatched.add(message);
      }
    }
    for (ChatMessage message : unmatched) {
      String messageId = message.messageId;
      onUnmatched.invoke(messageId);
    }
    return i3.k_2.a;
  }
}
