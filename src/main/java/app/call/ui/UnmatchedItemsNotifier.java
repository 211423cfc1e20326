/*
 * Coroutine body that reports each message the current user has not read yet. It scans the
 * captured messages and keeps those sent by someone other than myId whose readBy does not contain
 * myId. It then passes each kept message id to onRead. It never suspends and finishes with Unit.
 */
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
  public final List<ChatMessage> messages;
  public final String myId;
  public final Function1 onRead;

  public UnmatchedItemsNotifier(List<ChatMessage> messages, String myId, Function1 onRead, Continuation completion) {
    super(2, completion);
    this.messages = messages;
    this.myId = myId;
    this.onRead = onRead;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new UnmatchedItemsNotifier(this.messages, this.myId,
        this.onRead, completion);
  }

  @Override
  public final Object invoke(Object scopeObject, Object completionObject) {
    // Creates a new instance for the scope and runs its body at once with Unit as the result.
    return ((UnmatchedItemsNotifier) create((CoroutineScope) scopeObject, ((Continuation) completionObject))).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the resumed result carries a failure.
    ResultKt.throwOnFailure(result);
    // Collecting first means onRead runs only after the whole list has been scanned. For example,
    // three messages from others, one of them already read, lead to two onRead calls.
    List<ChatMessage> unread = new ArrayList<>();
    for (ChatMessage message : messages) {
      if (!Intrinsics.areEqual(message.fromId, myId)
          && !(message.readBy.contains(myId))) {
        unread.add(message);
      }
    }
    for (ChatMessage message : unread) {
      onRead.invoke(message.messageId);
    }
    return Unit.INSTANCE;
  }
}
