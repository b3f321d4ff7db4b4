/*
 * Request for one game by id at EVALUATION_BASE + /cpGame/findGameById. The response wraps a
 * UesrGame whose only value is a content string.
 */
package com.garritro.babyhealth.api.evaluation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class FindGameById extends APIBaseRequest<FindGameById.FindGameByIdResponse> {

    private int gameId;

    public FindGameById(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return APIConfig.EVALUATION_BASE + "/cpGame/findGameById";
    }

    public static class FindGameByIdResponse extends BaseResponseData {
        private UesrGame game;

        /**
         * The response counts as empty only when no game object is present. A game whose content
         * is null still counts as non-empty.
         */
        @Override
        public boolean isEmpty() {
            return game == null;
        }

        public UesrGame getGame() {
            return game;
        }
    }

    public class UesrGame {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
