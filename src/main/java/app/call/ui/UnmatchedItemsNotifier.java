package app.call.ui;

import kotlin.jvm.internal.Intrinsics;

import app.chat.ChatMessage;
import java.util.ArrayList;
import java.util.List;

public final class UnmatchedItemsNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final List<ChatMessage> items;
  public final String query;
  public final kotlin.jvm.functions.Function1 onUnmatched;

  public UnmatchedItemsNotifier(List<ChatMessage> list, String str, kotlin.jvm.functions.Function1 onUnmatched, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.items = list;
    this.query = str;
    this.onUnmatched = onUnmatched;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
    UnmatchedItemsNotifier notifier = new UnmatchedItemsNotifier(this.items, this.query,
        this.onUnmatched, completion);
    return notifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((UnmatchedItemsNotifier) create((kotlinx.coroutines.CoroutineScope) obj, ((kotlin.coroutines.Continuation) obj2))).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.ResultKt.throwOnFailure(obj);
    List<ChatMessage> unmatched = new ArrayList<>();
    for (ChatMessage message : items) {
      if (!Intrinsics.areEqual(message.fromId, query)
          && !(message.readBy.contains(query))) {
        unmatched.add(message);
      }
    }
    for (ChatMessage message : unmatched) {
      String messageId = message.messageId;
      onUnmatched.invoke(messageId);
    }
    return kotlin.Unit.INSTANCE;
  }
}
