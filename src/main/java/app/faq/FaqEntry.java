/*
 * A mutable question-and-answer pair. Both fields start null, and the setters accept any value,
 * null included.
 */
package app.faq;

/**
 * One question with its answer; either part may be left unset.
 */
public class FaqEntry {

	private String question;

	private String answer;

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
