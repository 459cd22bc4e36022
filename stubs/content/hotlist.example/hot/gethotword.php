{"words": ["weather tomorrow", "football scores", "easy pasta recipes", "phone wallpapers", "new movies", "translate", "currency converter", "running shoes"]}
