package app.call.ui;

import app.chat.ChatMessage;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class UnmatchedItemsNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
  public final List<ChatMessage> items;
  public final String query;
  public final Function1 onUnmatched;

  public UnmatchedItemsNotifier(List<ChatMessage> list, String str, Function1 onUnmatched, Continuation completion) {
    super(2, completion);
    this.items = list;
    this.query = str;
    this.onUnmatched = onUnmatched;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    UnmatchedItemsNotifier notifier = new UnmatchedItemsNotifier(this.items, this.query,
        this.onUnmatched, completion);
    return notifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((UnmatchedItemsNotifier) create((CoroutineScope) obj, ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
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
    return Unit.INSTANCE;
  }
}
